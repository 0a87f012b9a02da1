package com.zentevo.go;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevo.go.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start: runs the server stand-in, launches the app's start under Robolectric and
 * prints what the home screen shows once the server has answered. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ListView articles = (ListView) activity.findViewById(R.id.fragment_sy_listview_data);
            TestServer.await(() -> articles.getCount() > 1
                    && activity.findViewById(R.id.sy_store_include).getVisibility() == View.VISIBLE);
            System.out.println("== 首页 ==");
            print(activity.findViewById(R.id.fragment_sy_listview_frame), "");
        } finally {
            server.stop();
        }
    }

    /** Prints the texts on screen, header first, then the article rows. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
