package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity the startup screens are built on.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {
}
