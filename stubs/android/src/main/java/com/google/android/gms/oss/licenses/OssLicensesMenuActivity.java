// A stand-in for play-services-oss-licenses' OssLicensesMenuActivity, because
// play-services-oss-licenses is not served: a plain activity listing the libraries the app is
// built with and their licences, one a row, read from licenses.txt beside this class
// ("group:artifact:version<TAB>licence" a line). Its title is the one last given to
// setActivityTitle.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, licenses()));
        setContentView(list);
    }

    private static List<String> licenses() {
        List<String> rows = new ArrayList<>();
        try (InputStream in = OssLicensesMenuActivity.class.getResourceAsStream("licenses.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                rows.add(line.replace('\t', '\n'));
            }
        } catch (IOException e) {
            throw new IllegalStateException("licenses.txt is unreadable", e);
        }
        return rows;
    }
}
