// Stand-in for Android-PickerView (com.bigkoo.pickerview.OptionsPickerView), which no Maven
// registry serves.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A dialog that lists the options set with setPicker. Tapping one closes the dialog and reports
 * its index as options1 (there is only one level of options, so option2 and option3 are 0), with
 * the tapped row as the view.
 *
 * @param <T> the option type; each option shows its toString()
 */
public class OptionsPickerView<T> {

    /** Told which option was chosen. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    /** Makes an OptionsPickerView. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private final Dialog dialog;
    private final ArrayAdapter<T> adapter;

    private OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The tap both picks and confirms; the library's wheel picker reports only when
                // its confirm button is pressed.
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(list);
    }

    /** The options to choose from. */
    public void setPicker(List<T> options1Items) {
        adapter.clear();
        // Rows show toString() even for items implementing IPickerViewData, whose
        // getPickerViewText() the library shows instead.
        adapter.addAll(options1Items);
    }

    public void show() {
        dialog.show();
    }
}
