package d.c.a.b;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: b_2
 * is a knot (x, y) of a tone curve, both in 0..255.
 */
public class b_2 {

    public final float x;
    public final float y;

    public b_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
