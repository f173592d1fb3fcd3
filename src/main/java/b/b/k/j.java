package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under its shortened name, the base class of every screen.
 */
public class j extends AppCompatActivity {
}
