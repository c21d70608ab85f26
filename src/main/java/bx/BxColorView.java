/*
 * An ImageView tinted with the theme colour taken from the "PREF" preferences under THEME_COLOR,
 * or DEFAULT_COLOR when none is saved. init subscribes the view to preference changes and applies
 * the current colour, so the tint stays in step with later saves of that key.
 */
package bx;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import box.ibo;

public class BxColorView extends ImageView  implements SharedPreferences.OnSharedPreferenceChangeListener {
	private Context mContext;
	private SharedPreferences sharedPreferences;

	// native setup for this class
	static {
		ibo.classesInit0(1);
	}

	public BxColorView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}
	public BxColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}
	public BxColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(context);
	}

	/** Follows the theme colour saved in preferences. */
	private void init(Context context) {
		sharedPreferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// This first read sets the tint at construction, and the listener handles all changes
		// after that.
		settint(sharedPreferences.getString(Bxtheme.THEME_COLOR, Bxtheme.DEFAULT_COLOR));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A null key gives false here, and changes to other keys are skipped.
		if (Bxtheme.THEME_COLOR.equals(key)) {
			settint(prefs.getString(key, Bxtheme.DEFAULT_COLOR));
		}
	}

	private void settint(String theme) {
		setImageTintColor(Color.parseColor(theme));
	}

	public void setImageTintColor(int color) {
		// The colour filter tints the image itself, while BxBgColorView colours its background
		// with the same value.
		setColorFilter(color);
	}

}
