package com.dravevel.android.utils.annotation;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Checks the input fields of an activity that carry @ViewToast.
 */
public class ViewToastInject {

    /**
     * Checks the marked fields in their order. At the first empty field, or the first that does not
     * match its regex, the field's message is toasted and false is returned; otherwise true.
     */
    public static boolean check(Activity activity) {
        List<ViewToast> rules = new ArrayList<ViewToast>();
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewToast rule = field.getAnnotation(ViewToast.class);
            if (rule != null) {
                rules.add(rule);
            }
        }
        Collections.sort(rules, new Comparator<ViewToast>() {
            @Override
            public int compare(ViewToast a, ViewToast b) {
                return Integer.compare(a.order(), b.order());
            }
        });
        for (ViewToast rule : rules) {
            TextView view = (TextView) activity.findViewById(rule.id());
            String text = view.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(activity, rule.emptyToast(), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!rule.regex().isEmpty() && !text.matches(rule.regex())) {
                Toast.makeText(activity, rule.regexToast(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
