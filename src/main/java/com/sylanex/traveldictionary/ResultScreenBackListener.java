/*
 * Lets a result screen return to its opener or open the search form.
 */
package com.sylanex.traveldictionary;

interface ResultScreenBackListener {
	void back();
	void goToSearch();
}
