// Stand-in for Google Play services' Google+ API: a plain replacement that lets the app run; it is
// not the real library. It answers with the connected client's account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    /**
     * A plain Object here; Google Play services gives an Api object for
     * GoogleApiClient.Builder.addApi.
     */
    public static final Object API = new Object();
    public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    public static final class People {
        /** The signed-in person, or null when the client is not connected. */
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.getPerson();
        }
    }

    public static final class Account {
        /** The signed-in account's name (its email), or null when the client is not connected. */
        public String getAccountName(GoogleApiClient client) {
            return client.getAccountName();
        }
    }
}
