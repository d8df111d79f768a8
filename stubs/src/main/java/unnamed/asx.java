package unnamed;

/** Host stand-in: an axis-aligned box (obfuscated name); a, b, c are the minimum x, y, z and d, e, f the maximum. */
public class asx {
	public double a, b, c, d, e, f;

	protected asx(double x1, double y1, double z1, double x2, double y2, double z2) {
		a = x1; b = y1; c = z1; d = x2; e = y2; f = z2;
	}

	public static asx a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new asx(x1, y1, z1, x2, y2, z2);
	}

	/** Grows the box by x, y, z on each side. */
	public asx b(double x, double y, double z) {
		a -= x; b -= y; c -= z; d += x; e += y; f += z;
		return this;
	}

	public boolean meets(asx o) {
		return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
	}
}
