/*
 * Shows the fixed cap_fragment layout. Inflating with a null parent means layout parameters from
 * the root element are not applied.
 */
package com.midavel.FotoPostApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CapFragment extends Fragment {
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.cap_fragment, null);
		
}
}
