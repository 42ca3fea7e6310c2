/*
 * Fills the list from the R.array.remote_screens resource and maps a tapped row's position
 * straight into SCREENS, starting that activity with an explicit Intent.
 */
package in.selvezo.www.asiaremote;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the remote screens and opens the one tapped. Every screen's menu comes back
 * here.
 */
public class MainActivity extends AppCompatActivity {
    /** In the order of R.array.remote_screens. */
    public static final Class<?>[] SCREENS = {
            remfrag2.class, remfrag3.class, remfrag4.class, remfrag5.class, remfrag6.class,
            remfrag7.class, remfrag8.class, remfrag10.class, remfragtv.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.screen_list);
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.remote_screens,
                android.R.layout.simple_list_item_1));
        // The position indexes SCREENS directly: row 2 opens remfrag4, and a resource longer than
        // nine entries throws ArrayIndexOutOfBoundsException for the extra rows.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, SCREENS[position])));
    }
}
