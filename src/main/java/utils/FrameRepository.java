/*
 * Builds a new list of four FrameModel entries on every call, so callers may change it freely.
 * Each entry pairs a frame drawable with its preview drawable and carries the app name read
 * through the given Context.
 */
package utils;

import android.content.Context;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.FrameModel;

import java.util.ArrayList;

/**
 * The frames the photo editor offers, each with its preview and credit text.
 */
public class FrameRepository {

    public ArrayList<FrameModel> getFrames(Context context) {
        // Read through the passed Context, so any localized app_name for that context's
        // configuration is used.
        String siteName = context.getString(R.string.app_name);
        ArrayList<FrameModel> frames = new ArrayList<>();
        frames.add(new FrameModel(R.drawable.f1, R.drawable.f1_preview, "Placeholder frame 1", siteName, ""));
        frames.add(new FrameModel(R.drawable.f2, R.drawable.f2_preview, "Placeholder frame 2", siteName, ""));
        frames.add(new FrameModel(R.drawable.f3, R.drawable.f3_preview, "Placeholder frame 3", siteName, ""));
        frames.add(new FrameModel(R.drawable.f4, R.drawable.f4_preview, "Placeholder frame 4", siteName, ""));
        return frames;
    }
}
