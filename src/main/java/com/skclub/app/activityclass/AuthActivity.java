package com.skclub.app.activityclass;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A navigation target only: a plain registered screen.
 */
public class AuthActivity extends AppCompatActivity {
}
