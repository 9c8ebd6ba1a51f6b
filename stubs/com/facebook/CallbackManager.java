// Stand-in for the Facebook SDK's CallbackManager, which no registry here serves with its dependencies.
package com.facebook;

/**
 * Has no onActivityResult, unlike the SDK's interface.
 */
public interface CallbackManager {
}
