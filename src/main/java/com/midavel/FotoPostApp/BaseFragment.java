/*
 * Base fragment that swaps child fragments into a container, R.id.mainLayout unless another id is
 * given. Each child is tagged with its class's simple name and is added to the child back stack
 * under that tag.
 */
package com.midavel.FotoPostApp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseFragment extends Fragment {
	
	public void addChildFragment ( Fragment fragment ) {
		
		showChildFragment(fragment, false);
	}
	
	public void showChildFragment ( Fragment fragment ) {
		
		showChildFragment(fragment, true);
	}
	
	public void showChildFragment ( Fragment fragment, boolean isReplacing) {
		
		showChildFragment(fragment, R.id.mainLayout, isReplacing);
	}
	
	public void showChildFragment ( Fragment fragment, int layoutId, boolean isReplacing ) {
		
		String tag = fragment.getClass().getSimpleName();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if (isReplacing) {
			// Replacing first clears the whole child back stack, so the new fragment becomes its
			// only entry. Adding keeps the earlier entries for back navigation.
			getChildFragmentManager().popBackStack( null, FragmentManager.POP_BACK_STACK_INCLUSIVE );
			
			transaction.replace( layoutId, fragment, tag ).addToBackStack( tag );
		} else {
			transaction.replace( layoutId, fragment, tag ).addToBackStack( tag );
		}
		
		transaction.commit();
	}
	
	/** Returns the title of fragment, used ie. in UI 
	 * Override if you want to use it in UI*/
	public String getFragmentTitle () { 
		
		return null; }
}
