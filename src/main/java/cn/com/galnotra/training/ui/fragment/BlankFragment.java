/*
 * Shows a fixed layout with no data: onCreateView inflates fragment_blank, and both loading hooks
 * from BaseFragment are empty.
 */
package cn.com.galnotra.training.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseFragment;

public class BlankFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's XML layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_blank, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadView() {

    }
}
