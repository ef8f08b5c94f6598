package app.runtime;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.util.Log;

/* Off: imports of the merged library glue below, which is switched off.
import d9.t_2;

import e3.q_2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import k2.b1_2;
import k2.i0_2;

import l2.c0_2;

import l4.n_2;

import p2.p_2;
import p2.s_2;
import p2.y_2;
*/

public final class MediaDrmFactory /* Off: merged ExoPlayer/Guava interfaces q_2.f_2, l4.e_2, n_2.a_2, n_2.b_2, p2.h_2.b_2, p_2.c_2, p6.d_2, s2.l_2 (see the overrides below) */ {

    public MediaDrmFactory(int i) {}

    /**
     * Maps states 1..5 to 0..4, that is state minus one; any other value throws a
     * NullPointerException.
     */
    public static long toLongCode(int state) {
		switch (state) {
    		case 1: return 0L;
    		case 2: return 1L;
    		case 3: return 2L;
    		case 4: return 3L;
    		case 5: return 4L;
    		default: throw null;
		}
	}

	public static String concatWithInt(int recipeHash, String staticPart, int dynamicArg) {
  		// StringBuilder(int) takes a capacity, so recipeHash sizes the buffer and never appears in
  		// the text; ("a", 7) gives "a7".
  		return new StringBuilder(recipeHash)
      		.append(staticPart)
      		.append(dynamicArg)
      		.toString();
	}

	public static String concatStringAndInt(String s, int i) {
    	return new StringBuilder(s).append(i).toString();
	}

	public static String concatWithClass(String s, Class clazz, String s1) {
    	// The Class is appended through its toString, giving "class" or "interface" followed by
    	// the name.
    	return new StringBuilder(s).append(clazz).append(s1).toString();
	}

	public static String concat(String a, String b) {
    	return a + b;
	}

	public static String concat3(String a, String b, String c) {
    	return new StringBuilder(a).append(b).append(c).toString();
	}

	public static StringBuilder buildStringBuilder(int recipeHash, String a, String b, String c, String d) {
    	// As above, recipeHash is only the initial capacity of the returned builder.
    	return new StringBuilder(recipeHash).append(a).append(b).append(c).append(d);
	}

	/**
	 * Values outside 1..3 give the literal text "null", not a null reference.
	 */
	public static String stateName(int state) {
        switch (state) {
            case 1: return "NONE";
            case 2: return "ADDING";
            case 3: return "REMOVING";
            default: return "null";
        }
    }

    /**
     * Values outside 1..6 give the literal text "null".
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    public static void throwError(int code, int what, Class clazz) {
        throw null;
    }

    public static void throwNull(Object value) {
        throw null;
    }

    /* Off: merged helpers over classes of a library the app does not use; nothing calls them.
    public static void dispatchEvent(int requestId, t_2 concurrentCallbacks) {
        r9.a_2.e(concurrentCallbacks, new ma.c_2(requestId));
    }

    public static void putWithKey(int handle, HashMap map, t_2 value) {
        map.put(value, new ka.b_2.s_2(handle));
    }

    public static void addStrings(t_2 value, String a, String b, String c, String d) {
        value.p(a);
        value.p(b);
        value.p(c);
        value.p(d);
    }

    public static void putDescriptor(String key, int flags, HashMap map, String value) {
        map.put(value, new la.d_2(key, flags));
    }
    */

    public static void checkNull(Object value) {
        // The inverse of a null check: only null passes, and any non-null value throws
        // ClassCastException.
        if (value != null) throw new ClassCastException();
    }

    public static void noop() {}
    public static void noopVoid() {}

    /* Off: merged ExoPlayer/Guava glue (codec ranking, DRM provider, player listener, extractor factory) that nothing in the app constructs; it implements members of classes the libraries keep internal.
    @Override
    public void a() {}

    @Override
    public void b(Object lock) {
        ((p2.g_2.a_2) lock).a();
    }

    @Override
    public void c(Object player, l4.i_2 event) {
        c0_2 p = (c0_2) player;
    }

    @Override
    public void d(Object builder) {
        b1_2.b_2 b = (b1_2.b_2) builder;

        i0_2 kinds = new i0_2(1);

        b.Y(new k2.n_2(2, kinds, 1003));
    }

    @Override
    public int e(Object candidate) {
        e3.m_2 info = (e3.m_2) candidate;


        Pattern pattern = q_2.a;
        // Codec names starting with "OMX.google" rank 1, all others 0.
        boolean a = info.a.startsWith("OMX.google");


        return a ? 1 : 0;
    }

    @Override
    public p_2 f(UUID uuid) {
            y_2 error;
            try{
                // Any failure while opening the DRM session, whether an unsupported scheme or
                // something else, ends in the logged fallback below.
                return new s_2(uuid);
            }
            catch (UnsupportedSchemeException e) {
                try {
                    throw new y_2(e);
                }
                catch (y_2 unsupported) {
                    error = unsupported;
                }
            }
            catch (Exception e) {
                try
                {
                    throw new y_2(e);
                }
                catch (y_2 cap){
                    error = cap;
                }
            }
            String a = String.valueOf(uuid);
            String concat = "Failed to instantiate a FrameworkMediaDrm for uuid: ".concat(a);
            Log.e("FrameworkMediaDrm", concat.concat("."));
            // Returned in place of a DRM session, so callers never get null from this method.
            p2.m_2 m = new p2.m_2();
            return m;
    }

    @Override
    public Object apply(Object input) {
        return (z2.j_2) input;
    }

	@Override
    public s2.h_2[] g(Uri uri, Map map) {
        return h();
    }

	public s2.h_2[] h() {
        // Always exactly one extractor, whatever the uri and headers.
        return new s2.h_2[] {new d3.a_2()};
    }
*/

	
}
