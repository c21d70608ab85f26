package bx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;

import box.ibo;

public class BxAnimView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener {
	private Context mContext;
	private SharedPreferences sharedPreferences;

	// native setup for this class
	static {
		// Runs once when the class loads, so it completes before any constructor calls init.
		ibo.classesInit0(19);
	}

	/**
	 * Every constructor sets mContext before init, so mContext is already assigned when init runs.
	 * All three receive the same context.
	 */
	public BxAnimView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}
	public BxAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}
	public BxAnimView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(context);
	}

	private  native void init(Context context);

	@Override
	public  native void onSharedPreferenceChanged(SharedPreferences prefs, String key);

	private  native void settint(String theme);

	public  native void setImageTintColor(int color);

	private  native void setImageResourceWithAnimation(int resourceId);

}
