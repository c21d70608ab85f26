/*
 * Seven colour ints that other code can read directly as statics. They are all fixed together the
 * first time the class is initialised, and none changes afterwards.
 */
package bx;

import android.graphics.Color;

import strings.protect.runtime.codec.text.decode.StringDecoder;

// Color values are kept as encoded strings and decoded when the class loads
public class BxColor {
	/**
	 * Every field passes the same second argument to decode. If a decoded value is not a colour
	 * that Color.parseColor accepts, class initialisation fails, and later uses of BxColor then
	 * fail as well.
	 */
	public static int color_a = Color.parseColor(StringDecoder.decode("ScKit-e373141f7a7444a8d9b0ffad43efab4b", "ScKit-937f1d17f2eab7e4"));
	public static int color_b = Color.parseColor(StringDecoder.decode("ScKit-e8a8c5e3d5431b98fca9227b819d0ee1", "ScKit-937f1d17f2eab7e4"));
	public static int color_c = Color.parseColor(StringDecoder.decode("ScKit-b9bcf324bf2f21d5ce68153e25cbc381", "ScKit-937f1d17f2eab7e4"));
	public static int color_d = Color.parseColor(StringDecoder.decode("ScKit-e0d38dda9c4d54df39cf32ced2e648c7", "ScKit-937f1d17f2eab7e4"));
	public static int color_e = Color.parseColor(StringDecoder.decode("ScKit-24cf1cf880c1cfae2a0e62bfd302cc6b", "ScKit-937f1d17f2eab7e4"));
	public static int color_f = Color.parseColor(StringDecoder.decode("ScKit-7357673053266013b0c6aca6eb3e9462", "ScKit-937f1d17f2eab7e4"));
	public static int color_g = Color.parseColor(StringDecoder.decode("ScKit-01a4f12873945dd41798f41da7f3c60d", "ScKit-937f1d17f2eab7e4"));
}
