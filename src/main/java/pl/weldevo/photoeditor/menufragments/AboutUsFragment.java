/*
 * Shows a static about screen by inflating its layout and binding views to it; the Unbinder
 * returned by that binding is kept so the binding can be released when the view goes away.
 */
package pl.weldevo.photoeditor.menufragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.photoeditor.kittycor.R;

public class AboutUsFragment extends Fragment {

    Unbinder unbinder;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run first, since unbinder is only assigned there; the
        // framework calls onDestroyView only for a fragment whose view was created.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
