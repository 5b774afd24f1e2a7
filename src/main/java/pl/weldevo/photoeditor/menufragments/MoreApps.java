/*
 * Shows a screen of eight image slots and hands them, in the order ads1 to ads8, to MoreAppsHelper
 * together with the hosting activity so it can fill them with icons. The view binding sets the
 * slots in onCreateView, and the stored Unbinder clears them again in onDestroyView.
 */
package pl.weldevo.photoeditor.menufragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.extras.promo.MoreAppsHelper;

import pl.weldevo.photoeditor.kittycor.R;

public class MoreApps extends Fragment {

    ImageView ads1;
    ImageView ads2;
    ImageView ads3;
    ImageView ads4;
    ImageView ads5;
    ImageView ads6;
    ImageView ads7;
    ImageView ads8;
    Unbinder unbinder;

    public MoreApps() {
        // Required empty public constructor
    }

    public static MoreApps newInstance() {

        return new MoreApps();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Has to follow the bind call, because until then all eight fields are null; the array
        // order fixes the order in which the helper receives the slots.
        MoreAppsHelper.loadIcons(new ImageView[]{ads1, ads2, ads3, ads4, ads5, ads6, ads7, ads8}, getActivity());

        return rootView;

    }
}
