/*
 * Edits vote options in place. getView fills each row's EditText from the shared list, and the
 * row's ViewHolder, which is also its TextWatcher, writes changes back by position. Rows are
 * reused, so each bind points the holder at its new position, and -1 means not bound.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import cn.com.galnotra.training.R;

import java.util.List;

/**
 * One editable row per vote option. Typing writes the text straight into the list the caller
 * holds, at the row's position, so the caller reads the options from its own list.
 */
public class AddVoteListAdapter extends BaseAdapter {
    /**
     * The adapter only reads and sets items in this list. It never adds or removes any, so the
     * list's size is decided by the caller.
     */
    private List<String> list;
    private Context context;

    public AddVoteListAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_addvote, null);
            // The watcher is attached once, when the holder is created, so reused rows never pile
            // up extra watchers.
            holder = new ViewHolder(view.findViewById(R.id.item_addvote_edit));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled row keeps its watcher, so the position is cleared while the text is set and
        // then pointed at this row.
        holder.position = -1;
        // Without the -1 above, this setText would fire afterTextChanged and copy the text into
        // the row's old position.
        holder.edit.setText(list.get(i));
        // Hints are numbered from 1, so row 0 shows 选项1.
        holder.edit.setHint("选项" + (i + 1));
        holder.position = i;
        return view;
    }

    class ViewHolder implements TextWatcher {
        EditText edit;
        int position = -1;

        ViewHolder(EditText edit) {
            this.edit = edit;
            edit.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position != -1) {
                // The text is trimmed before saving, so the list holds no leading or trailing
                // spaces even while the field shows them.
                list.set(position, s.toString().trim());
            }
        }
    }
}
