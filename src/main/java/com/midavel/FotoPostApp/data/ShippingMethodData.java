/*
 * Turns an IShippingData table into ShippingMethod objects, picking the table by order country and
 * filtering rows by their parent-id column.
 */
package com.midavel.FotoPostApp.data;

import com.midavel.FotoPostApp.IFotoPostApp;
import com.midavel.FotoPostApp.checkout.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

public class ShippingMethodData 
{
	private IShippingData _shippingData;
	
	public ShippingMethodData(IFotoPostApp.OrderCountry country)
	{
		// Compared with ==, so a null country takes the else branch without an exception.
		if(country == IFotoPostApp.OrderCountry.AZERBAIJAN)
		{	
			_shippingData = new ShippingDataRus();
		}
		else
		{
			_shippingData = new ShippingDataEng();
		}
	}
	
	public ShippingMethod [] getAllShippingMethods()
	{
		ShippingMethod[] shippingMethods = new ShippingMethod[_shippingData.MethodData().length];
		
		for(int i=0; i<_shippingData.MethodData().length; i++)
			shippingMethods[i] = new ShippingMethod(_shippingData.MethodData()[i][0], _shippingData.MethodData()[i][1], _shippingData.MethodData()[i][2]);
		
		return shippingMethods;
	}
	
	public ShippingMethod [] getShippingMethods(String parentMethodId)
	{
		List<ShippingMethod> shippingMethods = new ArrayList<ShippingMethod>();
		
		for(int i=0; i<_shippingData.MethodData().length; i++)
		{
			// A null parent selects top-level rows. Otherwise parents match ignoring case, so "-1"
			// returns every child row in table order and an unknown id gives an empty array.
			if ((parentMethodId == null && _shippingData.MethodData()[i][3] == null
				|| parentMethodId != null && parentMethodId.equalsIgnoreCase(_shippingData.MethodData()[i][3])))
					shippingMethods.add(new ShippingMethod(_shippingData.MethodData()[i][0], _shippingData.MethodData()[i][1], _shippingData.MethodData()[i][2]));
		}
		
		return shippingMethods.toArray(new ShippingMethod[shippingMethods.size()]);
	}
	
	public ShippingMethod getDefaultShippingMethod()
	{
		// have to take only not parental shipping method
		ShippingMethod [] methods = getShippingMethods(null);
		// With the Azerbaijan table this is the "0" row.
		return methods.length != 0 ? methods[0] : null;
	}

	/**
	 * Matches ids with case-sensitive equals over freshly built objects, and returns null when
	 * nothing matches.
	 */
	public ShippingMethod getShippingMethod(String shippingMethodId) {
		ShippingMethod[] allMethods = getAllShippingMethods();
		
		// for available method search
		
		for(ShippingMethod method : allMethods)
			if (method.getId().equals(shippingMethodId))
				return method;
		
		return null;
	}
}
