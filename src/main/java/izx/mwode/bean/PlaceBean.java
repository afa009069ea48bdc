/*
 * Holds a single mutable Place string; unlike the other beans here it does not implement
 * Serializable, so Java object serialization rejects it.
 */
package izx.mwode.bean;

public class PlaceBean {
    private String Place;

    @Override
    public String toString() {
        return "PlaceBean{" +
                "Place='" + Place + '\'' +
                '}';
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }
}
