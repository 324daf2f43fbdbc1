package com.project;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that Main3Activity's go button opens. It holds the request codes that Main3Activity's
 * permission buttons pass.
 */
public class MainActivity extends AppCompatActivity {
        /**
         * Main3Activity's microphone request also passes this code, as Main3ActivityTest expects.
         */
        static final int WRITE_STORAGE_REQUEST_CODE = 1;
        static final int READ_STORAGE_REQUEST_CODE = 2;
}
