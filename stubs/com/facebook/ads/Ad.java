// Stand-in for the Audience Network SDK's ad type, handed to every listener event.
package com.facebook.ads;

public interface Ad {
}
