/*
 * Constants shared by the camera options: four IndexedKind values with distinct indices 2 to 5,
 * and EdgeInsets with all four edges zero.
 */
package app.layout2;

import com.mapbox.maps.EdgeInsets;

import kinds.IndexedKind;

public abstract class CameraAttributes {

    public static final IndexedKind anchorKind = new IndexedKind(2);

    public static final IndexedKind bearingKind = new IndexedKind(3);

    public static final EdgeInsets zeroInsets = new EdgeInsets(0.0,0.0,0.0,0.0);

    public static final IndexedKind paddingKind = new IndexedKind(4);

    public static final IndexedKind pitchKind = new IndexedKind(5);

}
