package mobi.evraren.sayest.domain;

public final class R
{
    private R()
    {

    }
}
