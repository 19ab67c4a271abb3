/*
 * Shows the post whose id comes in the intent's topicId extra by putting an ArticleDetailFragment
 * into content_frame.
 */
package com.taltevo.android.forum.activity;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.vendor.modual.communityforum.fragment.ArticleDetailFragment;

/** The post of the route's topicId: its comments (ArticleDetailFragment) under the route's title. */
public class PostDetailActivity extends EmptyScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment and a second add would stack a copy; a missing topicId becomes 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    ArticleDetailFragment.newInstance(getIntent().getLongExtra("topicId", 0))).commit();
        }
    }
}
