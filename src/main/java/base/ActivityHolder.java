package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the web screens that FileChooserChromeClient serves.
 */
public class ActivityHolder extends AppCompatActivity {
}
