package com.vallenix.ads;

public final class Manifest {

	public static final class permission {
		/**
		 * Keep this identical to the C2D_MESSAGE constants in the other library packages.
		 */
		public static final String C2D_MESSAGE = "kr.lanralor.gostop_p.permission.C2D_MESSAGE";
	}
}
