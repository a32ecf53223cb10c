/*
 * Value type holding a list of points and a colour. It also reports fixed id 0, alpha 0.8, line
 * width 8.0 and line blur 1.0, which are constants rather than fields. Equality and hashing depend
 * only on the list and the colour.
 */
package app.ui3;

import java.util.ArrayList;

import hashing.StringFormat;
import numeric.IntHash;
import text.StringUtils;

public final class XMapPolyline {
    public final ArrayList polyline;
    public final int color;

    public XMapPolyline(int color, ArrayList arrayList) {
        this.polyline = arrayList;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof XMapPolyline) {
                XMapPolyline xMapPolyline = (XMapPolyline) obj;
                xMapPolyline.getClass();
                // The three Double.compare checks compare constants with themselves and always
                // yield 0, so only the polyline equals test and the colour match decide the
                // result.
                if (this.polyline.equals(xMapPolyline.polyline) && this.color == xMapPolyline.color && Double.compare(0.8d, 0.8d) == 0 && Double.compare(8.0d, 8.0d) == 0 && Double.compare(1.0d, 1.0d) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Long.hashCode(0) is 0, so the seed is polyline.hashCode() times 31. The colour is then
        // mixed in through IntHash.mixInt, the constants 0.8 and 8.0 through
        // StringFormat.mixDouble, and finally Double.hashCode(1.0) is added.
        return Double.hashCode(1.0d) + StringFormat.mixDouble(8.0d, StringFormat.mixDouble(0.8d, IntHash.mixInt(this.color, (this.polyline.hashCode() + (Long.hashCode(0L) * 31)) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("XMapPolyline(id=0, polyline=");
        sb.append(this.polyline);
        sb.append(", color=");
        // The colour and the closing text with the fixed alpha, width and blur values are added by
        // StringUtils.appendAndClose.
        return StringUtils.appendAndClose(sb, this.color, ", alpha=0.8, lineWidth=8.0, lineBlur=1.0)");
    }
}
