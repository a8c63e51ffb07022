package com.weltaria.compass;

/**
 * 2131427328 is 0x7F0B0000, the only menu resource.
 */
public final class R$menu {
	/**
	 * Inflate with MenuInflater in onCreateOptionsMenu. The item IDs come from the menu XML.
	 */
	public static final int main = 2131427328;
}
