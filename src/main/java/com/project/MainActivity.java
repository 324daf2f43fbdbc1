package com.project;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that Main3Activity's go button opens. Y and Z are the request codes that Main3Activity's
 * permission buttons pass.
 */
public class MainActivity extends AppCompatActivity {
        static final int Y = 1;
        static final int Z = 2;
}
