package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;

/**
 * Hosts the fragment named by the "fragmentName" extra under a tool bar; the intent's extras are
 * the fragment's arguments.
 */
public class FragmentLaunch extends AppCompatActivity {

    private static final String KEY_FRAGMENT_NAME = "fragmentName";

    public static void launch(Context context, String fragmentName, Bundle args) {
        Router.startActivity(context, FragmentLaunch.class, extras(fragmentName, args));
    }

    public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FragmentLaunch.class).putExtras(extras(fragmentName, args)), requestCode);
    }

    public static void launchForResult(Fragment fragment, String fragmentName, Bundle args, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), FragmentLaunch.class).putExtras(extras(fragmentName, args)), requestCode);
    }

    private static Bundle extras(String fragmentName, Bundle args) {
        Bundle extras = args == null ? new Bundle() : new Bundle(args);
        extras.putString(KEY_FRAGMENT_NAME, fragmentName);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_route_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT_NAME));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }
}
