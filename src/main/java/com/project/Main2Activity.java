package com.project;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that SplashActivity's viewIntent is built for.
 */
public class Main2Activity extends AppCompatActivity {
}
