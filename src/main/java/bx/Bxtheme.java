package bx;

import android.content.Context;

import box.ibo;

import com.milerix.servers.R;

public class Bxtheme {
	/**
	 * These static fields are shared by every user of Bxtheme in the process.
	 */
	public static Context context;
	public static String getTheme;
	/** Preference keys: the theme's slot in getAuto, and the colour the themed views take. */
	public static final String THEME = "theme", THEME_COLOR = "theme_color", DEFAULT_COLOR = "#2196F3";

	// native setup for this class
	static {
		ibo.classesInit0(24);
	}

	// 18 slots; the last six are left empty
	public static int[] getAuto = new int[]{
			R.layout.activity_change_playlist_mobile,
			R.layout.boxbr_theme13,
			R.layout.boxbr_theme14,
			R.layout.boxbr_theme15,
			R.layout.boxbr_theme16,
			R.layout.boxbr_theme17,
			R.layout.boxbr_theme18,
			R.layout.boxbr_theme19,
			R.layout.boxbr_theme2,
			R.layout.boxbr_theme21,
			R.layout.boxbr_theme20,
			R.layout.boxbr_theme22,
			0,
			0,
			0,
			0,
			0,
			0
	};
	/**
	 * A 0 entry in getAuto means no layout, since 0 is never a valid resource ID.
	 */
	public static int getBoxBR_Themes() {
		int slot = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(THEME, 0);
		getTheme = String.valueOf(slot);
		return getAuto[slot] != 0 ? getAuto[slot] : getAuto[0];
	}

}
