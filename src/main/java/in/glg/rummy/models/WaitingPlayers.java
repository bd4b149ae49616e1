package in.glg.rummy.models;

public class WaitingPlayers {
}
