package com.valnetra.sports.dsty.ui.home.ui;

import com.valnetra.sports.dsty.ui.z.activity.SimpleSearchActivity;

/**
 * The match search screen {@link SimpleSearchActivity} under the name the match home opens it
 * by; registered with launchMode singleTask.
 */
public class Activity1_task extends SimpleSearchActivity {
}
