package unnamed;

import java.io.Serializable;

/** PLACEHOLDER for issue 16's list of receiver addresses: the cart only hands it on as an extra. */
public final class AddressListResult implements Serializable {
}
