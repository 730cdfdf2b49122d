/*
 * Empty response body type; onResponse only checks whether it is null.
 */
package app.player;

public class TokenResponse {
}
