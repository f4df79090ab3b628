// Stand-in for AndroidX Navigation's NavController: reads a graph from res/xml; g() is
// getCurrentBackStackEntry and o(id) navigates by an action of the current destination.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {
    private final Map<Integer, String> classNames = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> actions = new HashMap<>();
    private final List<e> backStack = new ArrayList<>();
    private int startDestination;

    public NavController(Context context, int graphResId) {
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            int destination = 0;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("navigation")) {
                    startDestination = attribute(parser, "startDestination");
                } else if (parser.getName().equals("action")) {
                    actions.get(destination).put(attribute(parser, "id"), attribute(parser, "destination"));
                } else {
                    destination = attribute(parser, "id");
                    classNames.put(destination, parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                    actions.put(destination, new HashMap<>());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the navigation graph", e);
        }
        backStack.add(new e(startDestination));
    }

    private static int attribute(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    /** The class of the start destination's fragment. */
    public String getStartClassName() {
        return classNames.get(startDestination);
    }

    public e g() {
        return backStack.get(backStack.size() - 1);
    }

    public void o(int actionId) {
        // An id that is not an action of the current destination throws here; AndroidX also
        // accepts a destination id or a global action.
        Integer destination = actions.get(g().destinationId).get(actionId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action " + actionId + " cannot be found from the current destination");
        }
        // Only pushes an entry: no fragment or dialog is shown and popUpTo is ignored, unlike
        // AndroidX, which swaps the shown destination.
        backStack.add(new e(destination));
    }
}
