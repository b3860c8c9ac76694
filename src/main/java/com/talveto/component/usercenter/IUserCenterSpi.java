/*
 * Marker for a user-centre service; it declares no methods.
 */
package com.talveto.component.usercenter;

public interface IUserCenterSpi {
}
