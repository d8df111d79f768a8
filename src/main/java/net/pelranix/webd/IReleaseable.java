/*
 * Lets client objects register in WebDisplay.releaseables so they are freed on client world
 * unload.
 */
package net.pelranix.webd;

/**
 * Holds client resources that must be freed when the client world unloads.
 */
public interface IReleaseable
{
    void release();
}
