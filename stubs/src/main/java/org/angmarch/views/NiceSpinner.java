package org.angmarch.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NiceSpinner library (not served here; the app's fork also had getList() and
 * icon entries): a TextView showing the selected entry; a click, when enabled, opens the entries
 * in a PopupWindow with a ListView. Picking an entry selects it and calls the
 * OnItemSelectedListener with that ListView (getList()) as parent. setSelectedIndex does not call
 * the listener.
 * Entries are "name", "name||logo" or "name||drawable/res_name||#colour": only the name is shown,
 * with the drawable (tinted with the colour when one is given) beside it in the list.
 */
public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private final ListView listView;
    private final EntryAdapter adapter = new EntryAdapter();
    private PopupWindow popupWindow;
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (popupWindow != null) popupWindow.dismiss();
            setSelectedIndex(position);
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(listView, view, position, id);
        });
        setOnClickListener(v -> showDropDown());
    }

    /** Replaces the entries and selects the first one. */
    public <T> void attachDataSource(List<T> dataset) {
        items.clear();
        for (T item : dataset) items.add(String.valueOf(item));
        adapter.notifyDataSetChanged();
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : nameOf(items.get(0)));
    }

    /** Selects an entry without calling the listener; an index outside the entries is ignored. */
    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(nameOf(items.get(position)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** The ListView of the entries, which is the parent passed to the listener. */
    public ListView getList() {
        return listView;
    }

    private void showDropDown() {
        if (!isEnabled() || items.isEmpty()) return;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    private static String nameOf(String entry) {
        int sep = entry.indexOf("||");
        return sep < 0 ? entry : entry.substring(0, sep);
    }

    private Drawable iconOf(String entry) {
        String[] parts = entry.split("\\|\\|");
        if (parts.length < 2 || !parts[1].startsWith("drawable/")) return null;
        int id = getResources().getIdentifier(parts[1], null, getContext().getPackageName());
        if (id == 0) return null;
        Drawable icon = getContext().getDrawable(id);
        if (icon == null) return null;
        icon = icon.mutate();
        if (parts.length > 2) {
            try {
                icon.setTintList(ColorStateList.valueOf(Color.parseColor(parts[2].trim())));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the drawable keeps its own
            }
        }
        icon.setBounds(0, 0, dp(20), dp(20));
        return icon;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(getCurrentTextColor());
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            row.setCompoundDrawablePadding(dp(8));
            String entry = items.get(position);
            row.setText(nameOf(entry));
            row.setCompoundDrawablesRelative(iconOf(entry), null, null, null);
            return row;
        }
    }
}
