package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity the billing screens are built on.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
