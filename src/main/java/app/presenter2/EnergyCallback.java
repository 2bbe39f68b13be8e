package app.presenter2;

/**
 * Receives the user's energy ("0" when the request brought none).
 */
public interface EnergyCallback {
    void onEnergy(String energy);
}
