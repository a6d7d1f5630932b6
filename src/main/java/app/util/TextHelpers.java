/*
 * Static helpers that join strings by concatenation or StringBuilder appends, plus a few Android
 * conveniences: placing and showing a Toast, setting a loaded animation on a keyboard view,
 * reading a binder interface from a Parcel, and indexing a list from its end. The methods share no
 * state and need no call order, and each works only on its arguments.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorralio.ios13keyboard.keyboardView.MyKeyboardView;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class TextHelpers {

  /**
   * Computes c*(a-b)+d; for a=5, b=2, c=3, d=1 that is 3*3+1=10.
   */
  public static float scaleOffset(float a, float b, float c, float d) {
    return (c * (a - b)) + d;
  }

  public static int scaleOffsetInt(int a, int b, int c, int d) {
    // Multiplies before dividing, so a=3, b=5, c=2, d=1 gives 15/2=7, then 8; the division
    // truncates toward zero, c of zero throws ArithmeticException, and a*b can overflow int.
    return ((a * b) / c) + d;
  }

  public static String concatInt(String prefix, int value) {
    return prefix + value;
  }

  public static String concatUri(String prefix, Uri uri) {
    return prefix + uri;
  }

  public static String concatAround(String prefix, Fragment value, String suffix) {
    return prefix + value + suffix;
  }

  public static String concatStrings(String a, String b) {
    return a + b;
  }

  public static String concatThree(String a, String b, String c) {
    return a + b + c;
  }

  /**
   * Appends to the caller's builder, so the builder keeps a and b afterwards and the result
   * includes whatever it already held.
   */
  public static String appendTwo(StringBuilder sb, String a, String b) {
    sb.append(a);
    sb.append(b);
    return sb.toString();
  }

  /**
   * The parser's position description comes before the message, in the caller's builder.
   */
  public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String message) {
    sb.append(parser.getPositionDescription());
    sb.append(message);
    return sb.toString();
  }

  public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
    return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
  }

  public static int lengthOffset(String text, int value) {
    // String.valueOf turns a null text into "null", which counts as four characters; "abc" with
    // value 2 gives 5.
    return String.valueOf(text).length() + value;
  }

  public static StringBuilder newBuilderOf(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder newBuilderOfTwo(String a, String b) {
    return new StringBuilder().append(a).append(b);
  }

  public static StringBuilder newBuilderOfThree(String a, String b, String c) {
    return new StringBuilder().append(a).append(b).append(c);
  }

  public static void showToastAt(Toast toast, int gravity, int xOffset, int yOffset, View view) {
    // Gravity and view are set before show so the toast appears at that place with that content.
    toast.setGravity(gravity, xOffset, yOffset);
    toast.setView(view);
    toast.show();
  }

  public static void applyAnimation(SimpleIME ime, int resId, MyKeyboardView view) {
    view.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), resId));
  }

  // Reports the error, then hands back an exception for the caller to throw.
  public static RemoteException createRemoteException(String message, Throwable t) {
    c.d.b.a.b.a_2.t2(message, t);
    return new RemoteException();
  }

  public static c.d.b.a.d.a_2 readInterface(Parcel parcel) {
    // The binder is read before the parcel is recycled, and after this call the caller must not
    // touch the parcel again.
    c.d.b.a.d.a_2 value = c.d.b.a.d.a_2.a_3.y0(parcel.readStrongBinder());
    parcel.recycle();
    return value;
  }

  public static Object getFromEnd(ArrayList list, int offset) {
    // Offset 1 gives the last element; offset 0 or one above the size throws
    // IndexOutOfBoundsException.
    return list.get(list.size() - offset);
  }

  /**
   * Capacity only sizes the initial buffer, so any non-negative value gives the same string; a
   * negative one throws NegativeArraySizeException.
   */
  public static String concatWithCapacity(int capacity, String prefix, int value) {
    return new StringBuilder(capacity).append(prefix).append(value).toString();
  }

  public static String concatMixedFive(int capacity, String a, int b, String c, int d) {
    return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
  }

  public static String concatWithCapacityThree(int capacity, String a, String b) {
    return new StringBuilder(capacity).append(a).append(b).toString();
  }

  public static String concatWithCapacityFour(int capacity, String a, String b, String c) {
    return new StringBuilder(capacity).append(a).append(b).append(c).toString();
  }
}
