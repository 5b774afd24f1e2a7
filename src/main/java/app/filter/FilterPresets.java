/*
 * Builds named filters with the photofilters library's Filter class. Each is a fixed chain of
 * sub-filters with constant arguments and a display name taken from string resources. Each factory
 * builds a new Filter on every call, so one result can be changed or processed without touching
 * another. Sub-filters are appended with addSubFilter, and the library applies them in that order,
 * so reordering the calls inside a factory changes the output. Arrays of b_2 points go to e_2 in
 * four positional slots, with null in the slots a preset does not fill.
 */
package app.filter;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.d.c_2;
import com.zomato.photofilters.imageprocessors.d.d_2;
import com.zomato.photofilters.imageprocessors.d.e_2;
import com.zomato.photofilters.imageprocessors.d.f_2;

import d.c.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.photoeditor.kittycor.R;

public final class FilterPresets {

    /**
     * Adds only d_2. createCruz and createAudrey begin with the same d_2(-100.0f) and add more
     * steps after it.
     */
    public static Filter   createAdele(Context context) {
        Filter filter = new Filter(context.getString(R.string.adele));
        filter.addSubFilter(new d_2(-100.0f));

        return filter;
    }

    public static Filter   createAmazon(Context context) {
        // This array, like every point array in the class, starts at (0, 0) and ends at (255,
        // 255), and the points between rise in their first value.
        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(11, 40), new b_2(36, 99),
                new b_2(86, 151), new b_2(167, 209), new b_2(255, 255)
        };

        Filter filter = new Filter(context.getString(R.string.amazon));
        filter.addSubFilter(new c_2(1.2f));
        // The single array goes in the fourth slot, and the first three slots are null.
        filter.addSubFilter(new e_2(null, null, null, blueKnots));

        return filter;
    }

    /**
     * createRise builds the same two arrays and puts them in the same slots. The two factories
     * differ only in the arguments to c_2, a_2 and f_2: 1.5, 5 and 150 here against 1.9, 60 and
     * 200 there.
     */
    public static Filter createApril(Context context) {
        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(39, 70), new b_2(150, 200), new b_2(255, 255)
        };
        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(45, 64), new b_2(170, 190), new b_2(255, 255)
        };

        Filter filter = new Filter(context.getString(R.string.april));
        filter.addSubFilter(new c_2(1.5f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(5));
        // f_2 is built with the Context as well as a number; createApril, createHaan, createOldman
        // and createRise are the only presets that add one.
        filter.addSubFilter(new f_2(context, 150));
        filter.addSubFilter(new e_2(null, redKnots, null, blueKnots));

        return filter;
    }

    /**
     * Adds the same three steps as createCruz with the same arguments, followed by e_2 with one
     * array in its second slot.
     */
    public static Filter createAudrey(Context context) {
        Filter filter = new Filter(context.getString(R.string.audrey));
        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(124, 138), new b_2(255, 255)
        };
        filter.addSubFilter(new d_2(-100.0f));
        filter.addSubFilter(new c_2(1.3f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(20));
        filter.addSubFilter(new e_2(null, redKnots, null, null));

        return filter;
    }

    /**
     * createStruck and createWhisper are the only presets that pass arrays in all four e_2 slots,
     * and Struck adds no other step.
     */
    public static Filter createStruck(Context context) {
        b_2[] rgbKnots = new b_2[] {
                new b_2(0, 0), new b_2(80, 43), new b_2(149, 102), new b_2(201, 173), new b_2(255, 255)
        };

        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(125, 147), new b_2(177, 199), new b_2(213, 228), new b_2(255, 255)
        };

        b_2[] greenKnots = new b_2[] {
                new b_2(0, 0), new b_2(57, 76), new b_2(103, 130), new b_2(167, 192), new b_2(211, 229), new b_2(255, 255)
        };

        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(38, 62), new b_2(75, 112), new b_2(116, 158), new b_2(171, 204), new b_2(212, 233), new b_2(255, 255)
        };

        // Named through setName on a no-argument Filter, as in createBluemess, createLime,
        // createWhisper and createStarlit. The other factories pass the name to the constructor
        // instead.
        Filter filter = new Filter();
        filter.setName(context.getString(R.string.struck));
        filter.addSubFilter(new e_2(rgbKnots, redKnots, greenKnots, blueKnots));

        return filter;
    }

    /**
     * The only preset with more than one step that adds e_2 first. The others that use e_2 add it
     * last.
     */
    public static Filter   createBluemess(Context context) {
        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(86, 34), new b_2(117, 41), new b_2(146, 80), new b_2(170, 151), new b_2(200, 214),
                new b_2(225, 242), new b_2(255, 255)
        };

        Filter filter = new Filter();
        filter.setName(context.getString(R.string.bluemess));
        filter.addSubFilter(new e_2(null, redKnots, null, null));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(30));
        filter.addSubFilter(new c_2(1.0f));

        return filter;
    }

    /**
     * Fills slots two to four and leaves the first null. Its a_2 argument of -10 is the only
     * negative a_2 argument in the class.
     */
    public static Filter   createClarendon(Context context) {
        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(56, 68), new b_2(196, 206), new b_2(255, 255)
        };

        b_2[] greenKnots = new b_2[] {
                new b_2(0, 0), new b_2(46, 77), new b_2(160, 200), new b_2(255, 255)
        };

        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(33, 86), new b_2(126, 220), new b_2(255, 255)
        };

        Filter filter = new Filter(context.getString(R.string.clarendon));
        filter.addSubFilter(new c_2(1.5f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(-10));
        filter.addSubFilter(new e_2(null, redKnots, greenKnots, blueKnots));

        return filter;
    }

    public static Filter   createCruz(Context context) {
        Filter filter = new Filter(context.getString(R.string.cruz));
        filter.addSubFilter(new d_2(-100.0f));
        filter.addSubFilter(new c_2(1.3f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(20));

        return filter;
    }

    /**
     * Lists each of the sixteen factories in the class once, in an order unlike their declaration
     * order. Every call builds a new list and new Filter objects and looks up each name again from
     * the Context.
     */
    public static List<Filter> createAllPresets(Context context) {
        List<Filter> filters = new ArrayList<>();

        filters.add(createStruck(context));
        filters.add(createClarendon(context));
        filters.add(createOldman(context));
        filters.add(createMars(context));
        filters.add(createRise(context));
        filters.add(createApril(context));
        filters.add(createAmazon(context));
        filters.add(createStarlit(context));
        filters.add(createWhisper(context));
        filters.add(createLime(context));
        filters.add(createHaan(context));
        filters.add(createBluemess(context));
        filters.add(createAdele(context));
        filters.add(createCruz(context));
        filters.add(createMetropolis(context));
        filters.add(createAudrey(context));

        return filters;
    }

    /**
     * Has the same four-step shape as createApril and createRise (c_2, a_2, f_2, e_2), but with a
     * single array in the third slot.
     */
    public static Filter createHaan(Context context) {
        b_2[] greenKnots = new b_2[] {
                new b_2(0, 0), new b_2(113, 142), new b_2(255, 255)
        };

        Filter filter = new Filter(context.getString(R.string.haan));
        filter.addSubFilter(new c_2(1.3f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(60));
        filter.addSubFilter(new f_2(context, 200));
        filter.addSubFilter(new e_2(null, null, greenKnots, null));

        return filter;
    }

    /**
     * A single e_2 step with one array in the fourth slot.
     */
    public static Filter createLime(Context context) {
        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(165, 114), new b_2(255, 255)
        };

        Filter filter = new Filter();
        filter.setName(context.getString(R.string.lime));
        filter.addSubFilter(new e_2(null, null, null, blueKnots));

        return filter;
    }

    /**
     * Two steps. The c_2 argument of 1.5f is shared with createApril, createClarendon and
     * createWhisper.
     */
    public static Filter createMars(Context context) {
        Filter filter = new Filter(context.getString(R.string.mars));
        filter.addSubFilter(new c_2(1.5f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(10));

        return filter;
    }

    /**
     * Uses the same three sub-filter types in the same order as createCruz, with different
     * arguments.
     */
    public static Filter createMetropolis(Context context) {
        Filter filter = new Filter(context.getString(R.string.metropolis));
        filter.addSubFilter(new d_2(-1.0f));
        filter.addSubFilter(new c_2(1.7f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(70));

        return filter;
    }

    /**
     * c_2 runs before e_2, which gets arrays in all four slots.
     */
    public static Filter createWhisper(Context context) {
        b_2[] rgbKnots = new b_2[] {
                new b_2(0, 0), new b_2(174, 109), new b_2(255, 255)
        };

        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(70, 114), new b_2(157, 145), new b_2(255, 255)
        };

        b_2[] greenKnots = new b_2[] {
                new b_2(0, 0), new b_2(109, 138), new b_2(255, 255)
        };

        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(113, 152), new b_2(255, 255)
        };


        Filter filter = new Filter();
        filter.setName(context.getString(R.string.whisper));
        filter.addSubFilter(new c_2(1.5f));
        filter.addSubFilter(new e_2(rgbKnots, redKnots, greenKnots, blueKnots));

        return filter;
    }

    /**
     * Five steps in the order a_2, d_2, c_2, f_2 and the photofilters b_2. This is the only preset
     * that uses that b_2.
     */
    public static Filter createOldman(Context context) {
        Filter filter = new Filter(context.getString(R.string.oldman));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(30));
        filter.addSubFilter(new d_2(0.8f));
        filter.addSubFilter(new c_2(1.3f));
        filter.addSubFilter(new f_2(context, 100));
        // The full package name is needed because the simple name b_2 already refers to the
        // imported d.c.a.b.b_2 used for the point arrays.
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.b_2(100, 0.2f, 0.2f, 0.1f));

        return filter;
    }

    /**
     * Mirrors createApril step for step, with the arguments 1.9f, 60 and 200.
     */
    public static Filter createRise(Context context) {
        b_2[] blueKnots = new b_2[] {
                new b_2(0, 0), new b_2(39, 70), new b_2(150, 200), new b_2(255, 255)
        };
        b_2[] redKnots = new b_2[] {
                new b_2(0, 0), new b_2(45, 64), new b_2(170, 190), new b_2(255, 255)
        };

        Filter filter = new Filter(context.getString(R.string.rise));
        filter.addSubFilter(new c_2(1.9f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.d.a_2(60));
        filter.addSubFilter(new f_2(context, 200));
        filter.addSubFilter(new e_2(null, redKnots, null, blueKnots));

        return filter;
    }

    /**
     * The only preset that fills just the first e_2 slot. Its array has eight points.
     */
    public static Filter createStarlit(Context context) {
        b_2[] rgbKnots = new b_2[] {
                new b_2(0, 0), new b_2(34, 6), new b_2(69, 23), new b_2(100, 58), new b_2(150, 154), new b_2(176, 196),
                new b_2(207, 233), new b_2(255, 255)
        };

        Filter filter = new Filter();
        filter.setName(context.getString(R.string.starlit));
        filter.addSubFilter(new e_2(rgbKnots, null, null, null));

        return filter;
    }
}
