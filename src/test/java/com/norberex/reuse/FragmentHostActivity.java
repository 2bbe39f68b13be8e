package com.norberex.reuse;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts one fragment of this part the way the content detail screens host it (they are not in the
 * build yet): full-screen container, fragment added on create.
 */
public class FragmentHostActivity extends AppCompatActivity {

    public static Fragment next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(cn.talletia.bbs.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().add(container.getId(), next, "hosted").commitNow();
    }
}
