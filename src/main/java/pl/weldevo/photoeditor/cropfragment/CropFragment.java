/*
 * Shows a bitmap in a crop view and reports the crop result to a listener. Call setBitmap before
 * the view is created, because onCreateView passes the stored bitmap to the crop view. The host
 * context must implement OnCropFragmentInteractionListener or onAttach throws; setListener can
 * replace that listener later. CropFragment_ViewBinding fills the view fields and sends clicks on
 * both buttons to onViewClicked.
 */
package pl.weldevo.photoeditor.cropfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.theartofdev.edmodo.cropper.CropImageView;

import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.kittycor.R;

public class CropFragment extends Fragment {
    // Views are bound by CropFragment_ViewBinding
    CropImageView cropImageView;
    ImageView cropImageButton;
    ImageView rotateImageButton;

    Unbinder unbinder;

    private Bitmap bitmap;
    /**
     * Taken from the host in onAttach and cleared in onDetach; while it is null, a crop click does
     * nothing.
     */
    private OnCropFragmentInteractionListener listener;

    public interface OnCropFragmentInteractionListener {
        void onCropped(Bitmap bitmap, Rect cropRect, int rotatedDegrees);
    }

    public CropFragment() {

    }

    public static CropFragment newInstance() {

        return new CropFragment();
    }

    /**
     * Asks the host to show its motion view again, then releases the view bindings. The host must
     * be an EditActivity, or the cast throws.
     */
    @Override
    public void onDestroyView() {
        ((EditActivity) getActivity()).showMotionView();
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crop, container, false);
        // Bind before touching cropImageView, which stays null until the binding fills it; the
        // unbinder is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, rootView);
        cropImageView.setImageBitmap(bitmap);
        return rootView;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCropFragmentInteractionListener) {
            listener = (OnCropFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCropFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void setListener(OnCropFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the action from the id of the clicked view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cropImageButton:
                if (listener != null) {
                    listener.onCropped(cropImageView.getCroppedImage(), cropImageView.getCropRect(), cropImageView.getRotatedDegrees());
                    // Runs after onCropped returns, so the listener must finish with the bitmap
                    // given through setBitmap before returning.
                    bitmap.recycle();

                }
                break;
            // This id is bound to the rotateImageButton field.
            case R.id.roundImageButton: {
                cropImageView.a(-90);
            }
        }
    }
}
