// Stand-in for JDAddressSelector's OnAddressSelectedListener: told the address picked in a BottomDialog.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {

    /** The picked levels; a level the bundled list has no entries for is null. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
