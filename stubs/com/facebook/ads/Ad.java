// Stand-in for Audience Network's Ad: no ad network here, see README.
package com.facebook.ads;

public interface Ad {
}
